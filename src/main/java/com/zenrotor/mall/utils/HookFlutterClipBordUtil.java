/*
 * Replaces the handler held in a Flutter engine's PlatformChannel with a dynamic proxy. Calls
 * named getClipboardData then get an empty string, while every other platform message still
 * reaches the original handler. hookClipBoard reads the private platformMessageHandler field by
 * reflection, wraps its current value in IClipboardInvocationHandler and writes the proxy back.
 * Call it only after the engine has set that field, because the proxy forwards to the instance it
 * captured at that moment.
 */
package com.zenrotor.mall.utils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 添加flutter hook粘贴板代码
 */
public class HookFlutterClipBordUtil {
    public static void hookClipBoard(FlutterEngine flutterEngine) {
        try {
            Class iPlatformMessageHandlerClass = Class.forName(PlatformChannel.PlatformMessageHandler.class.getName());
            Field msHandleField = PlatformChannel.class.getDeclaredField("platformMessageHandler");
            if (msHandleField == null) {
                return;
            }
            msHandleField.setAccessible(true);
            PlatformChannel platformChannel = flutterEngine.getPlatformChannel();
            Object mPlatformMessageHandlerInstance = msHandleField.get(platformChannel);
            Object mPlatformMessageHandlerInstanceProxy = Proxy.newProxyInstance(iPlatformMessageHandlerClass.getClassLoader(), new Class[]{iPlatformMessageHandlerClass},
                    new IClipboardInvocationHandler(mPlatformMessageHandlerInstance));
            msHandleField.set(platformChannel, mPlatformMessageHandlerInstanceProxy);
        } catch (ClassNotFoundException e) {
            // A reflection failure is only printed, and the field keeps its previous handler.
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static class IClipboardInvocationHandler implements InvocationHandler {

        private Object real;

        public IClipboardInvocationHandler(Object object) {
            this.real = object;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // This matches on the method name alone, so every overload called getClipboardData is
            // intercepted. Other calls go to the wrapped handler with their original arguments,
            // and any exception it throws arrives wrapped in InvocationTargetException.
            if ("getClipboardData".equals(method.getName())) {
                return "";
            }
            return method.invoke(real, args);
        }
    }
}
