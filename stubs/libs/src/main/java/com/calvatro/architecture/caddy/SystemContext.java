// Stand-in for the company framework's SystemContext (not served by any registry): the calling company
// of the current thread, which nothing here sets, so it is always null.
package com.calvatro.architecture.caddy;

public final class SystemContext {
    private SystemContext() {
    }

    public static Long getCompanyId() {
        return null;
    }
}
