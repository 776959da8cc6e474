/*
 * Declares reads and writes on image rows (TableImageInfo). No implementation is present here, so
 * the matching rules and ordering are set by the implementing class. Reads return lists of
 * entities, lists of String values or a single TableImageInfo, and every write returns void.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.TableImageInfo;

import java.util.List;

public interface ImageDao {

    void updateImageSync(long syncDate, String imagePk);

    List<String> getImageNamesByProject(String userId, String contactId);

    List<TableImageInfo> getImagesByTask(String taskPk);

    List<String> getImageUrlsByProject(String userId, String orderId);

    List<String> getImagePaths(String userId, String type);

    void updateImageDate(long date, String orderId);

    List<String> getImageNames(String userId, String name);

    List<String> getImageNamesByUser(String userId);

    List<TableImageInfo> getImagesByPk(String pk);

    void deleteImagesByUserId(String userId);

    void deleteImagesByTask(String productPk);

    void deleteImage(String imagePk);

    void deleteImagesByOwner(String ownerPk);

    void deleteAllImages();

    /**
     * Runs a caller-built SupportSQLiteQuery, so which names come back depends entirely on the
     * caller's SQL.
     */
    List<String> getImageNamesByQuery(SupportSQLiteQuery query);

    List<String> getImageUrls(String userId);

    TableImageInfo getImageByPk(String orderId);

    void insertImages(List<TableImageInfo> images);

    void insertImage(TableImageInfo tableImageInfo);

    void updateImageDetails(String imagePk, String name, long date);

    /**
     * Takes status as an int and syncDate as a long, and keys the row by a String.
     */
    void updateImageStatus(int status, long syncDate, String orderId);

    void updateImageName(String imagePk, String projectId);

    TableImageInfo getImageById(String imagePk);

    void updateImage(TableImageInfo image);

    List<TableImageInfo> getImagesByUserId(String userId);

    List<TableImageInfo> getImagesByOwner(String ownerPk);

    List<TableImageInfo> getImagesByStatus(String userId, int status);

    void updateImagePath(String estimatePk, String path);

    List<TableImageInfo> getImagesByType(int type);

    List<String> getValuesByType(String pk, String type);
    List<String> getSignatureValues(String pk, String type);
    List<TableImageInfo> getAllByPk(String pk);
    List<TableImageInfo> getListByPk(String pk);
    List<String> getNames(String pk);
    List<String> getSignatures(String pk, String type);
    List<String> getSignaturesByType(String pk, String type);
    List<String> getValues(String pk);
    /**
     * Takes modificationDate as a String, while updateImageDetails and updateImageStatus take
     * their dates as long.
     */
    void updateDate(String modificationDate, String pk);
    void updateSyncTime(String syncDate, String pk);
}
