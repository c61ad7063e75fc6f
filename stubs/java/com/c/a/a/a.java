/*
 * Stand-in for the client of the Facebook sign-in library (named as the app calls it); Facebook sign-in is not to
 * be had here. It signs in one local test account, makes a new session token for each sign-in and answers its
 * listeners on the caller's thread. It talks to no server.
 */
package com.c.a.a;

import com.c.a.a.b.n;
import com.c.a.a.c.c;
import com.c.a.a.c.d;
import com.c.a.a.c.e;

import java.util.UUID;

public class a {
    private String token = null;

    // Sign in
    public void a(c listener) {
        listener.b();
        token = UUID.randomUUID().toString();
        listener.a();
    }

    // Sign out
    public void a(d listener) {
        listener.b();
        token = null;
        listener.a();
    }

    // The signed-in account's profile; its picture lies on the stand-in server
    public void a(e listener) {
        listener.a(new n("100001", "Test Nutzer", "pictures/100001.png"));
    }

    // The session token
    public String b() {
        return token;
    }
}
