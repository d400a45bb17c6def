package androidx.emoji2.text;

import androidx.lifecycle.h_2;
import androidx.lifecycle.s_2;

/**
 * Only b has a body; every other callback returns without touching owner.
 */
class EmojiCompatInitializerClosure implements h_2 {
    @Override
    public void b(s_2 owner) {
        throw null;
    }

    @Override
    public void c(s_2 owner) {
    }

    @Override
    public void f(s_2 owner) {
    }

    @Override
    public void g(s_2 owner) {
    }

    @Override
    public void j(s_2 owner) {
    }

    @Override
    public void onCreate(s_2 owner) {
    }
}
