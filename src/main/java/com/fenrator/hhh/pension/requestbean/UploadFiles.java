/*
 * Builds OkHttp multipart form bodies from local file paths for upload. Both image methods send
 * files over 100000 bytes through ImageFactory.saveFile first. They label every part "file" with
 * type image/png. The video method sends the file unchanged, with no size check.
 */
package com.fenrator.hhh.pension.requestbean;

import android.util.Log;

import com.fenrator.hhh.pension.tools.ImageFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFiles {

    /**
     * Adds one part per path in list order, all under the same key. OkHttp's build rejects an
     * empty list, since a multipart body needs at least one part, and a null list throws in the
     * loop.
     */
    public static MultipartBody filesToMultipartBody(List<String> imgs){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        //遍历所有图片绝对路径加入builder，大图先压缩，统一使用“file”作为后台接受多张图片的key
        for (String path : imgs){
            File file = null;
            // File.length returns 0 for a missing path, so such a path takes the uncompressed
            // branch.
            Log.d("cd",new File(path).length()+"=");
            // Files over 100000 bytes are replaced by the file that ImageFactory.saveFile returns,
            // or sent as they are if that compression fails.
            // The part name then comes from that file, not from the original path.
            if (new File(path).length()>100000){
               try{
                   file = ImageFactory.saveFile(path);
               }catch(IOException e){
                   e.printStackTrace();
                   file = new File(path);
               }
            }else{
                file = new File(path);
            }
            // Every image is labelled image/png regardless of its actual format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart(
                    "file",
                    file.getName(),
                    requestBody
            );
        }

        //根据上面设置好参数构建 MultipartBody 实体对象
        return builder.build();
    }

    /**
     * Single-image version of the loop body above, returned as one Part named "file".
     */
    public static MultipartBody.Part fileToMultipartBody(String path){
        File file = null;
        Log.d("cd",new File(path).length()+"=");
        if (new File(path).length()>100000){
            try{
                file = ImageFactory.saveFile(path);
            }catch(IOException e){
                e.printStackTrace();
                file = new File(path);
            }
        }else{
            file = new File(path);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body=
         MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return body;
    }

    public static MultipartBody.Part filevedioToMultipartBody(String path){

        File file = new File(path);
        Log.d("cd",file.length()+"=v");
        // The file is sent whole, with no compression, under the media type given here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return body;
    }
}
