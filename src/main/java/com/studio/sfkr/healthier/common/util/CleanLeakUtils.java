/*
 * Uses reflection to null out views held by the system input method manager when they belong to a
 * given context, so that service stops keeping that screen's views reachable. The three field
 * names are tried in order. A name missing on the running platform only prints a stack trace and
 * is skipped.
 */
package com.studio.sfkr.healthier.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class CleanLeakUtils {
    /**
     * 修复InputMethodManager造成的内存泄漏
     */
    public static void fixInputMethodManagerLeak(Context context){
        if (context == null){
           return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null){
           return;
        }

        String []arr = new String[]{
                "mCurRootView",
                "mServedView",
                "mNextServedView"
        };

        Field f=null;
        Object objGet=null;
        for(String param:arr){
            try{
                f=inputMethodManager.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }

                objGet =f.get(inputMethodManager);
                // A null or non-View value falls through to the next name.
                if (objGet != null && objGet instanceof View) {
                    View currentView =(View)objGet;
                    // This is an identity check, so a view from a wrapped or different context
                    // counts as a mismatch, and the break then skips every later name.
                    if (currentView.getContext() == context) {
                        f.set(inputMethodManager,null);
                    } else {
                        //不是想要找的，结束循环
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
