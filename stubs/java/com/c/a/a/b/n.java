/* Stand-in (see com.c.a.a.a): the signed-in account's profile. */
package com.c.a.a.b;

public class n {
    private final String id;
    private final String name;
    private final String picture;

    public n(String id, String name, String picture) {
        this.id = id;
        this.name = name;
        this.picture = picture;
    }

    public String a() {
        return id;
    }

    public String b() {
        return name;
    }

    public String c() {
        return picture;
    }
}
