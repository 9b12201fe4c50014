/*
 * Wraps AsyncTask so a caller-supplied Callback hears either the finished result or the
 * cancellation, and drops the callback after cancellation so it is not reached again.
 */
package com.fenrator.hhh.pension.tools;

import android.os.AsyncTask;

public abstract class SImageAsyncTask<Params,Result> extends AsyncTask<Params,Void,Result> {
    private  Callback<Result> mCallback;
    public SImageAsyncTask(Callback<Result> callback){
        mCallback=callback;
    }
    /**
     * 取消任务
     */
    public void cancelTask(){
        Status status=getStatus();
        // Only an unfinished task is cancelled, and true lets a running doInBackground be
        // interrupted.
        if(status!= Status.FINISHED){
            cancel(true);
        }
    }
    @Override
    protected void onPostExecute(Result result){
        super.onPostExecute(result);
        if(mCallback!=null){
            mCallback.onPostExecute(result);
        }
    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if(mCallback!=null){
            mCallback.onTaskCancelled();
        }
        mCallback=null;
    }
    public interface Callback<Result>{
        void onPostExecute(Result result);

        void onTaskCancelled();
    }
}
