// Stand-in for the obfuscated image-loader callback: a() is called on failure, b() on success.
package com.a.a;

public interface e {
    void a();

    void b();
}
