/*
 * Shows a message taken from a parameter map in an AlertDialog. When the duration is positive, it
 * hides the dialog again after that many milliseconds. showToast reads title and timer, then
 * showTimerDialog builds an Observable whose producer runs on the io scheduler: it emits the
 * message, sleeps, then emits a dismiss marker. DialogObserver receives both values on the main
 * thread and shows or dismisses the one dialog it owns.
 */
package com.studio.sfkr.healthier.h5brige.common.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ToastShowHelper {

    /**
     * Returns false for a null map or an unparsable timer, but in the second case the dialog is
     * still shown, with no auto dismiss. The title and timer values must be Strings, or the casts
     * throw.
     */
    public static boolean showToast(Context context, Map<String, Object> params){
        if(null == params){
            return false;
        }

        String title = (String)params.get("title");
        String timer = (String)params.get("timer");
        long time;
        try{
            // A null or non-numeric timer makes Long.parseLong throw, so "3000" gives a dialog
            // that closes after 3 seconds, while "abc" falls into the catch below.
            time = Long.parseLong(timer);
        }catch (Exception e){
            e.printStackTrace();
            showTimerDialog(context, title, 0);
            return false;
        }
        showTimerDialog(context, title, time);
        return true;
    }

    private static void showTimerDialog(Context context, String message, long time){
        Observable.create(new TimerObservableOnSubscribe(time, message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogObserver(context));
    }

    static class TimerObservableOnSubscribe implements ObservableOnSubscribe<String> {

        private long time;
        private String message;

        public TimerObservableOnSubscribe(long time, String message){
            this.time = time;
            this.message = message;
        }

        @Override
        public void subscribe(ObservableEmitter<String> e) throws Exception {
            e.onNext(message);
            // A time of zero or less leaves the dialog open, since nothing more is emitted.
            if(time > 0){
                // This blocks an io thread rather than the main thread because of the subscribeOn
                // above.
                SystemClock.sleep(time);
                e.onNext("dismiss");
            }
        }
    }

    static class DialogObserver implements Observer<String>{

        private AlertDialog dialog;

        public DialogObserver(Context context){
            // Each observer creates one dialog from the given context, so the later show and
            // dismiss calls act on the same instance.
            dialog = new AlertDialog.Builder(context).create();
        }

        @Override
        public void onSubscribe(Disposable d) {}

        @Override
        public void onNext(String result) {
            // The literal "dismiss" serves as the close signal, so a title equal to it closes the
            // dialog instead of showing it.
            if("dismiss".equals(result)){
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
            }else{
                dialog.setMessage(result);
                if(!dialog.isShowing()){
                    dialog.show();
                }
            }
        }

        @Override
        public void onError(Throwable e) {}

        @Override
        public void onComplete() {}
    }
}
