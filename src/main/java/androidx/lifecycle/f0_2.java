package androidx.lifecycle;

import android.content.Context;

/**
 * Ad settings of the app: the values of the remote configuration, loaded at launch by Splash.
 */
public final class f0_2 {
    public static String b = "", c = "", d = "", e = "", f = "", g = "", h = "", i = "", j = "", k = "", l = "", m = "", n = "", o = "", p = "", q = "", r = "", s = "", t = "", u = "", v = "", w = "", x = "", y = "", z = "";
    public static String A = "", B = "", C = "", D = "", E = "", F = "", G = "", H = "", I = "", J = "", K = "", L = "", M = "", N = "", O = "", P = "", Q = "", R = "", S = "", T = "", U = "", V = "", W = "", X = "";
    /** The application context. */
    public static Context Y;
    /** 1 lets the app-open ad show or load on start; 2 stops loading. */
    public static int Z;
}
