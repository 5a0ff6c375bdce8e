// Stand-in for the company framework's SystemContext (not served by any registry): the calling company
// of the current thread, which no caller here sets, so it stays null.
package com.calvatro.architecture.caddy;

public final class SystemContext {
    private static final ThreadLocal<Long> COMPANY_ID = new ThreadLocal<>();

    private SystemContext() {
    }

    public static Long getCompanyId() {
        return COMPANY_ID.get();
    }
}
