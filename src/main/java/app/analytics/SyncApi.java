/*
 * Retrofit service for raw HTTP calls. Each method takes its path through @Url, which is resolved
 * against the base URL or used whole if it is absolute. Each method returns a Call with an
 * unparsed ResponseBody that runs only when executed or enqueued.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface SyncApi {
    @POST
    @FormUrlEncoded
    Call<ResponseBody> postForm(@Url String path, @FieldMap Map<String, String> data);

    /**
     * Sends a multipart POST: the list's parts go in as given, and each map key names the part
     * that carries its RequestBody.
     */
    @POST
    @Multipart
    Call<ResponseBody> uploadBatch(
            @Url String path,
            @Part ArrayList<MultipartBody.Part> jsonDataParts,
            @PartMap HashMap<String, RequestBody> binaryParts
    );

    @GET
    Call<ResponseBody> fetchConfig(@Url String path);

    @GET
    Call<ResponseBody> fetchStatus(@Url String path);

}
