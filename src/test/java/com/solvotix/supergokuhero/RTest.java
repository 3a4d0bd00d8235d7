/*
 * Builds the app's resources into an apk with aapt, dumps that apk's resource table as text, and
 * checks that every constant in each nested R class appears there with the same id, type and name.
 */
package com.solvotix.supergokuhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdInRNamesItsPackedResource() throws Exception {
        // The build must exit with zero; -f overwrites any earlier target/app.apk.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", "target/app.apk").inheritIO().start().waitFor());
        String dump = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.apk")
                .start().getInputStream().readAllBytes());
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // For example, drawable field icon holding 0x7f020000 yields "0x7f020000
                // com.solvotix.supergokuhero:drawable/icon:".
                String entry = String.format("0x%08x com.solvotix.supergokuhero:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }
}
