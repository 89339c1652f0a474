// Forwards the name the code uses to org.apache.commons.io.FilenameUtils' separators.
package W5;

import java.io.File;

/** a = the system name separator, b = the other one (FilenameUtils.OTHER_SEPARATOR). */
public final class a_2 {
    public static final char a = File.separatorChar;
    /**
     * On Windows, a is '\\' and so b is '/'. On every other system, a is '/' and b is '\\'.
     */
    public static final char b = a == '\\' ? '/' : '\\';
}
