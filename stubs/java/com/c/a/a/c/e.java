/* Stand-in (see com.c.a.a.a): the profile listener. */
package com.c.a.a.c;

public interface e {
    void a(com.c.a.a.b.n profile);
}
