/*
 * Defers one operation on a File, chosen by opcode, across the Braze companion, file and image
 * utilities, trigger-manager and image classes, and a path registry. Opcodes 0 to 7 each return
 * the called method's result.
 */
package app.garveno;

import com.braze.Braze;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v7.FileRegistry;

public final class FileCall implements Function0 {
    public final int opcode;

    public final File file;

    public FileCall(File file, int opcode) {
        this.opcode = opcode;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return Braze.Companion.n(this.file);
            case 1:
                return BrazeFileUtils.g(this.file);
            case 2:
                return BrazeFileUtils.c(this.file);
            case 3:
                return BrazeFileUtils.j(this.file);
            case 4:
                return BrazeImageUtils.f(this.file);
            case 5:
                return com.braze.triggers.managers.a_2.c(this.file);
            case 6:
                return com.braze.triggers.managers.a_2.b(this.file);
            case 7:
                return com.braze.images.c_2.a(this.file);
            default:
                // Opcode 8 and any unmatched value remove the file's absolute path from the shared
                // registry while holding its lock, so the removal cannot interleave with other
                // code that synchronizes on the same lock. The key is the path, not the File
                // object, so a relative File that resolves to the same absolute path also matches.
                synchronized (FileRegistry.lock) {
                    FileRegistry.paths.remove(this.file.getAbsolutePath());
                    // Unit.INSTANCE gives invoke a value to return, since this branch has no call
                    // result.
                    return Unit.INSTANCE;
                }
        }
    }
}
