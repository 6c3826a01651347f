// Stands in for the Audience Network SDK's settings; here only the test switch fill.
package com.facebook.ads;

public class AdSettings {
    /** Set by a test to make every Audience Network ad load fill; otherwise loads answer "no fill". */
    public static boolean fill;
}
