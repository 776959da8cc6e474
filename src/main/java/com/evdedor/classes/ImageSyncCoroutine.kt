/*
 * Writes one downloaded image into the local repository during image sync. run loads the
 * "imageinfo" list into the task and stores the image bytes on it. It then checks whether the key
 * is in task.keys and calls saveImage if it is, or saveImageRecord if not. Both calls pass the
 * task's stored bytes. info is changed in place: its datevalue is normalized before either save.
 */
package com.evdedor.classes

import android.util.Log
import com.evdedor.Models.ImageInfo

/** Coroutine body representing a single step of image sync (insert or update). */
class ImageSyncCoroutine(
    private val task: WorkerManagerSync.GetDataFromServer,
    private val sync: WorkerManagerSync,
    private val response: ByteArray,
    private val key: String,
    private val info: ImageInfo
) {

    /** Stores the downloaded image and updates its record when the key is known, otherwise inserts it. */
    fun run(): Any {
        // Both getLocalRepository() here and task.keys below must be non-null, or !! throws before
        // anything is saved.
        val localRepository = sync.getLocalRepository()!!
        task.setImageInfoList(localRepository.getSuggestedNumbers("imageinfo"))

        Log.e("BYTE_BYTE", "${response.size}")
        task.setResponse(response)

        val keyMatch = task.keys!!.contains(key)

        if (keyMatch) {

            // A null or empty datevalue becomes ""; otherwise it is replaced by the string form of
            // toTimestamp's result.
            if (info.datevalue != null && !info.datevalue.equals("", true)) {
                info.datevalue = AllFunction.toTimestamp(info.datevalue).toString()
            } else {
                info.datevalue = ""
            }

            // The tail arguments differ from saveImageRecord's: here expense, item, true, then
            // isdeleted come last, while saveImageRecord takes userId, isdeleted, expense, item,
            // true.
            sync.getLocalRepository()!!.saveImage(
                key,
                1,
                1,
                info.imagetocompany,
                info.imagetocreditnote,
                info.imagetoestimate,
                info.imagetoinvoice,
                info.imagetoitemline,
                info.imagetopeople,
                info.datevalue,
                info.signinfo,
                info.type,
                task.getResponse(),
                info.imagetoexpense,
                info.imageToItem,
                true,
                info.isdeleted,
                AllFunction.toTimestamp(info.modificationdate),
                AllFunction.toTimestamp(info.syncDate)
            )
        } else {

            if (info.datevalue != null && !info.datevalue.equals("", true)) {
                info.datevalue = AllFunction.toTimestamp(info.datevalue).toString()
            } else {
                info.datevalue = ""
            }

            // userId is turned into a string by concatenation, so a null userId is sent as "null".
            sync.getLocalRepository()!!.saveImageRecord(
                key,
                1,
                1,
                info.imagetocompany,
                info.imagetocreditnote,
                info.imagetoestimate,
                info.imagetoinvoice,
                info.imagetoitemline,
                info.imagetopeople,
                info.datevalue,
                info.signinfo,
                info.type,
                task.getResponse(),
                "" + info.userId,
                info.isdeleted,
                info.imagetoexpense,
                info.imageToItem,
                true,
                AllFunction.toTimestamp(info.modificationdate),
                AllFunction.toTimestamp(info.syncDate)
            )
        }
        // Unit is returned on both branches, so the caller's Any result does not tell it which
        // save ran.
        return Unit
    }
}
