package com.calvatro.third.sms.service.utils;

/**
 * Text helpers for request input.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * XSS filter for bound String parameters: the characters that open markup or close an HTML
     * attribute ({@code < > " '}) are replaced by their HTML entities, so the text can no longer
     * carry a tag or a script. Other text, '&' included, stays as it is; null gives null.
     * For example {@code <script>} becomes {@code &lt;script&gt;}.
     */
    public static String filterXssText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                case '\'':
                    out.append("&#39;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
