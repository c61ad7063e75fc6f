/* Stand-in (see com.c.a.a.a): the sign-out listener. */
package com.c.a.a.c;

public interface d {
    void b();

    void a();

    void a(String message);

    void a(Throwable error);
}
