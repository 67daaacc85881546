/*
 * Writes network log text to Android's info log, splitting any message longer than 4000 characters
 * into 4000-character pieces.
 */
package com.studio.sfkr.healthier.common.net.support;

import android.util.Log;

/**
 * 网络请求日志打印拦截器
 *
 */
public class Logger implements LoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        if (message.length() > 4000) {
            int start = 0;
            while(start<message.length()){
                int end =   start+4000;
                if(end < message.length()){
                    // Each piece's tag is the base tag plus its start offset: a 9000-character
                    // message logs under offsets 0, 4000 and 8000, with pieces of 4000, 4000 and
                    // 1000 characters.
                    Log.i("jk724_service"+start, message.substring(start,end));
                }else{
                    Log.i("jk724_service"+start, message.substring(start,message.length()));
                }
                start  +=  4000;
            }
        } else {
            Log.i("jk724_service", message);
        }
    }
}
