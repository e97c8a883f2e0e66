/*
 * Defers one of two base-provider companion calls on an index and a file. The opcode is not passed
 * in; it is fixed by which constructor is used.
 */
package app.dispatch10;

import com.braze.storage.DataStoreProvider;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileIntCall implements Function0 {
    public final int opcode;

    public final File file;

    public final int index;

    /**
     * File-first argument order sets opcode 0, so new FileIntCall(f, 3) later calls b(3, f).
     */
    public FileIntCall(File file, int index) {
        this.opcode = 0;
        this.file = file;
        this.index = index;
    }

    /**
     * Index-first order sets opcode 1, so new FileIntCall(3, f) later calls d(3, f); swapping the
     * argument order switches the target.
     */
    public FileIntCall(int index, File file) {
        this.opcode = 1;
        this.index = index;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                File file = this.file;
                return ((DataStoreProvider.Companion) null).b(this.index, file);
            default:
                return ((DataStoreProvider.Companion) null).d(this.index, this.file);
        }
    }
}
