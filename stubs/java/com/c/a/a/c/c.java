/* Stand-in (see com.c.a.a.a): the sign-in listener. */
package com.c.a.a.c;

public interface c {
    void b();

    void a();

    void a(com.c.a.a.b_2 state);

    void a(String message);

    void a(Throwable error);
}
