/*
 * Stateless static helpers for reformatting dates, converting dp to pixels, URL-encoding in EUC-KR
 * and reading the current year.
 */
package kr.co.tallador.app.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MyUtil {

    /** 서버 날짜(yyyy-MM-dd) -> yyyy */
    public static String getYear(String date) {
        return formatDate(date, "yyyy");
    }

    /** 서버 날짜(yyyy-MM-dd) -> yyyy.MM, 빈 값이면 "" */
    public static String getYearMonthDot(String date) {
        return formatDate(date, "yyyy.MM");
    }

    private static String formatDate(String date, String pattern) {
        try {
            // Parses with yyyy-MM-dd and re-formats in the requested pattern, both in the Korean
            // locale: "2014-03-01" with "yyyy.MM" gives "2014.03". Text that fails to parse yields
            // an empty string.
            return new SimpleDateFormat(pattern, Locale.KOREA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    public static int dpToPx(int dp, Context context) {
        // Scales by the display density and rounds: 10 dp at density 2.625 is 26.25, so 26 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** 웹 목록 페이지가 받는 EUC-KR 로 URL 인코딩 */
    public static String getUtf8ToEucKr(String text) {
        try {
            return URLEncoder.encode(text, "EUC-KR");
        } catch (UnsupportedEncodingException e) {
            // Without EUC-KR support the text is returned unencoded.
            return text;
        }
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
