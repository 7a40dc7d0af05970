/*
 * Gets a GIF file by name from a folder under the app's external files directory, downloading it
 * from url with PsimDownloadUtil2 when it is not there yet. The result goes to fileCallback: at
 * once on a cache hit, or from the download callbacks otherwise, with null on failure.
 */
package com.gallalio.simple.util;

import com.gallalio.simple.base.PSimConstants;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.interfaces.PsimCommonCallback;

import java.io.File;

public class PsimGifCacheUtil {
    public static void getFile(String fileName, String url, PsimCommonCallback<File> fileCallback){
        // With no callback there is nobody to hand a result to, so neither the cache lookup nor a
        // download happens.
        if(fileCallback == null){
            return;
        }
        File file1 = PsimApp.getContextInstance().getExternalFilesDir(PSimConstants.GIF_PSIM_PATH);
        if(!file1.exists()){
            // Creates the cache folder on first use so the download has somewhere to write.
            file1.mkdirs();
        }
        File file2 = new File(file1,fileName);

        if(file2.exists()){
            // Cache hit: the callback runs right away on the calling thread.
            fileCallback.callback(file2);
        }else {
            new PsimDownloadUtil2().download("psim_downloadGif", file1, fileName,url, new PsimDownloadUtil2.Callback() {
                @Override
                public void onError(Throwable e) {
                    // Errors reach the caller as a null file, so callers must check for null.
                    fileCallback.callback(null);
                }

                @Override
                public void onSuccess(File file) {
                    fileCallback.callback(file);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }


    }

}
