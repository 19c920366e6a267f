/*
 * Retrofit interface of generic HTTP calls in which the caller supplies the full URL or a path,
 * plus the headers for each request. Each method that takes a Continuation is a Kotlin suspend
 * function returning a raw Response<ResponseBody>, so callers check status and parse bodies
 * themselves. download instead returns a Call, which the caller executes or enqueues, and it sends
 * a Range header for partial content.
 */
package com.tordatix.core.api;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CoreService {


    @Streaming
    @GET
    @Nullable
    Object doGet(@HeaderMap @NotNull HashMap<String, String> headers, @Url
    @NotNull String url, @NotNull kotlin.coroutines.Continuation<? super Response<ResponseBody>> continuation);


    /**
     * With encoded = true the path is inserted without percent-encoding, so slashes in path stay
     * separators.
     */
    @FormUrlEncoded
    @POST("{path}")
    @Nullable
    Object doPost(@Path(encoded = true, value = "path") @NotNull String path, @HeaderMap @NotNull HashMap<String, String> headers, @FieldMap @NotNull
    HashMap<String, Object> params, @NotNull kotlin.coroutines.Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The RequestBody is sent as given, and its own media type sets the Content-Type.
     */
    @POST("{path}")
    @Streaming
    @Nullable
    Object doBody(@Path(encoded = true, value = "path") @NotNull String path, @HeaderMap @NotNull HashMap<String, String> headers, @Body @NotNull
    RequestBody body, @NotNull kotlin.coroutines.Continuation<? super Response<ResponseBody>> continuation);


    /**
     * The params are encoded into the query string, because this DELETE carries no body.
     */
    @DELETE
    @Nullable
    Object doDelete(@Url @NotNull String url, @HeaderMap @NotNull HashMap<String, String> headers, @QueryMap @NotNull
    Map<String, ?> params, @NotNull kotlin.coroutines.Continuation<? super Response<ResponseBody>> continuation);


    @FormUrlEncoded
    @PUT
    @Nullable
    Object doPut(@Url @NotNull String url, @HeaderMap @NotNull HashMap<String, String> headers, @FieldMap @NotNull
    HashMap<String, Object> params, @NotNull kotlin.coroutines.Continuation<? super Response<ResponseBody>> continuation);


    /**
     * The params go into the query string, while each fileMaps key becomes the name of its
     * multipart part.
     */
    @POST
    @Multipart
    @Nullable
    Object upload(@Url @NotNull String url, @HeaderMap @NotNull HashMap<String, String> headers, @QueryMap @NotNull
    Map<String, Object> params, @PartMap @NotNull
    Map<String, RequestBody> fileMaps, @NotNull kotlin.coroutines.Continuation<? super Response<ResponseBody>> continuation);


    /**
     * range is sent verbatim, so for example "bytes=100-" asks the server for the content from
     * byte 100 onward.
     */
    @GET
    @Streaming
    @NotNull
    Call<ResponseBody> download(@Header("RANGE") @NotNull
    String range, @Url @NotNull String url);

}
