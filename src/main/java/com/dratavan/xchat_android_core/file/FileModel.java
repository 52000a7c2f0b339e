/*
 * Uploads a local file and yields the String the server returns for it. The file's bytes are read
 * on the io scheduler, Base64-encoded without line breaks and posted as a form to file/upload
 * together with the file's bare name. RxHelper.handleBeanData then unwraps the ServiceResult to
 * its data, and handleSchedulers applies the shared scheduler setup.
 */
package com.dratavan.xchat_android_core.file;

import android.util.Base64;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.io.File;
import java.nio.file.Files;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Uploads files to the file store and answers with their URL.
 */
public class FileModel extends BaseModel {

    private static final FileModel INSTANCE = new FileModel();

    private final Api api = ServiceProvider.create(Api.class);

    public static FileModel get() {
        return INSTANCE;
    }

    /**
     * Nothing is read until the Single is subscribed; an unreadable path ends it with the
     * IOException from Files.readAllBytes. The whole file is held in memory twice, once as bytes
     * and once as Base64 text, and only the last path segment is sent as the name.
     */
    public Single<String> uploadFile(String path) {
        return Single.fromCallable(() -> Files.readAllBytes(new File(path).toPath()))
                .subscribeOn(Schedulers.io())
                .flatMap(bytes -> api.upload(new File(path).getName(), Base64.encodeToString(bytes, Base64.NO_WRAP)))
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.<String>handleSchedulers());
    }

    interface Api {
        @FormUrlEncoded
        @POST("file/upload")
        Single<ServiceResult<String>> upload(@Field("name") String name, @Field("data") String data);
    }
}
