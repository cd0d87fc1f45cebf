/*
 * Maps character codes to glyph names and back for a font encoding. The of method returns a shared
 * instance for each of four known encoding types and null for any other type. Subclasses fill the
 * two maps through addMapping, which keeps the first code seen for a name, or through setMapping,
 * which overrides both directions. Readers look up names with nameOf and hasName, or take
 * read-only views of either map; these views reflect later changes.
 */
package font.cache;

import core.EncodingType;
import encoding.Encoding;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFontEncoding implements Encoding {
    /**
     * Both maps are presized for 250 entries. Several codes can share one name, so the two maps
     * can differ in size.
     */
    protected final Map<Integer, String> codeToName = new HashMap<>(250);
    protected final Map<String, Integer> nameToCode = new HashMap<>(250);

    public static AbstractFontEncoding of(EncodingType encodingType) {
        if (EncodingType.STANDARD_ENCODING.equals(encodingType)) {
            return RepositoryModule.INSTANCE;
        }
        if (EncodingType.SYMBOL_ENCODING.equals(encodingType)) {
            return SymbolEncoding.INSTANCE;
        }
        if (EncodingType.EXPERT_ENCODING.equals(encodingType)) {
            return ExpertEncoding.INSTANCE;
        }
        if (EncodingType.EXTENDED_ENCODING.equals(encodingType)) {
            return ConfigHolder.INSTANCE;
        }
        // Any type other than the four checked gives null, so callers must handle a missing
        // encoding.
        return null;
    }

    /**
     * A code's name is always overwritten, but a name keeps its first code. Example:
     * addMapping(65, "A") then addMapping(97, "A") leaves codeToName holding both codes, while
     * nameToCode maps A only to 65.
     */
    protected void addMapping(int unicode, String name) {
        codeToName.put(unicode, name);
        if (!nameToCode.containsKey(name)) {
            nameToCode.put(name, unicode);
        }
    }

    public abstract String getEncodingName();

    public boolean hasName(String name) {
        return nameToCode.containsKey(name);
    }

    public Map<Integer, String> getCodeToName() {
        return Collections.unmodifiableMap(codeToName);
    }

    /**
     * A code with no mapping yields ".notdef" rather than null.
     */
    public String nameOf(int unicode) {
        String name = codeToName.get(unicode);
        return name != null ? name : ".notdef";
    }

    public Map<String, Integer> getNameToCode() {
        return Collections.unmodifiableMap(nameToCode);
    }

    /**
     * Unlike addMapping, the new name always takes this code in nameToCode. Example: after
     * addMapping(65, "A"), setMapping(65, "B") removes A and maps B to 65 in both directions.
     */
    protected void setMapping(int unicode, String name) {
        String oldGlyphName = codeToName.get(unicode);
        if (oldGlyphName != null) {
            // Drop the reverse entry of the replaced name only if it still points at this code
            Integer oldCode = nameToCode.get(oldGlyphName);
            if (oldCode != null && oldCode == unicode) {
                nameToCode.remove(oldGlyphName);
            }
        }
        nameToCode.put(name, unicode);
        codeToName.put(unicode, name);
    }
}
