/*
 * Resolves an image path against NetDefine.BASE_APP into an absolute URL, and returns the path
 * unchanged when no valid URL can be formed.
 */
package kr.co.tallador.app.util;

import java.net.MalformedURLException;
import java.net.URL;

import kr.co.tallador.app.common.NetDefine;

public class PicassoManager {

    /** 서버 이미지 경로 -> NetDefine.BASE_APP 서버의 절대 URL */
    public static String getImageUrl(String path) {
        try {
            return new URL(new URL(NetDefine.BASE_APP), path).toString();
        } catch (MalformedURLException e) {
            return path;
        }
    }
}
