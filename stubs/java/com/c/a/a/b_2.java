/* Stand-in (see com.c.a.a.a): why a sign-in was refused. */
package com.c.a.a;

public enum b_2 {
    DECLINED_PERMISSIONS
}
