/*
 * Shows a product line's picture from the first image stored for item.parentPk in the local
 * repository, falling back to the draft drawable. The fallback is used when parentPk is empty, no
 * images exist, the bytes are null or at most two long, they decode to an empty string, or bitmap
 * decoding returns null.
 */
package adapters2

import app.db.LocalRepository
import com.evdedor.Models.TaskProductData
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadImage(
    adapter: TaskProductAdapter,
    item: TaskProductData,
    holder: TaskProductAdapter.ProductViewHolder
) {
    val repo = LocalRepository(adapter.context)
    repo.ensureInitialized()
    // The query runs before parentPk is checked, so it also runs for an empty key.
    val images = repo.getImagesForDocument(item.parentPk)

    if (item.parentPk.isNotEmpty() && images.isNotEmpty()) {
        val imageBytes = images[0].imageData
        // Byte arrays of two bytes or fewer get the draft image.
        if (imageBytes != null && imageBytes.size > 2) {
            val imageString = String(imageBytes, Charsets.UTF_8)
            if (!imageString.equals("", true)) {
                val bitmap = AllFunction.decodeBitmap(imageBytes)
                // Decoding happens in the caller's context; only the view update switches to the
                // main thread.
                withContext(Dispatchers.Main) {
                    if (bitmap != null) {
                        holder.imgProduct.setImageBitmap(bitmap)
                    } else {
                        holder.imgProduct.setImageResource(R.drawable.draft_image)
                    }
                }
            } else {
                withContext(Dispatchers.Main) { holder.imgProduct.setImageResource(R.drawable.draft_image) }
            }
        } else {
            withContext(Dispatchers.Main) { holder.imgProduct.setImageResource(R.drawable.draft_image) }
        }
    } else {
        holder.imgProduct.setImageResource(R.drawable.draft_image)
    }
    // Runs on every path.
    repo.clearCache()
}
