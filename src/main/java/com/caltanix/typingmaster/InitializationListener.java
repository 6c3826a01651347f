/*
 * Supplies an empty a(), so the listener Myapp registers reacts to nothing.
 */
package com.caltanix.typingmaster;

import l2.b_2;

public final class InitializationListener implements b_2 {
    @Override
    public final void a() {

    }

}
