/*
 * Builds a code-to-glyph-name encoding for a Type 1 font from either the entries of an
 * EncodingTable or an EncodingMap's code-to-name map, copying each pair through addMapping.
 */
package font.cache;

import core.BaseEncoding;
import mapping.EncodingMap;
import type1.EncodingEntry;
import type1.EncodingTable;
import java.util.Map;

public class BuiltInType1Encoding extends AbstractFontEncoding {
    public BuiltInType1Encoding() {
    }

    /**
     * Entries are added in table order, so for a repeated name the earliest entry's code is kept
     * in the reverse lookup.
     */
    public BuiltInType1Encoding(EncodingTable table) {
        for (EncodingEntry mapping : table.getEntries()) {
            addMapping(mapping.getCode(), mapping.getName());
        }
    }

    public static BuiltInType1Encoding fromMap(EncodingMap map) {
        Map<Integer, String> customMap = map.getCodeToNameMap();
        // Starts from an empty encoding, so only the map's entries are present. Where several
        // codes share a name, the reverse lookup keeps whichever code the map's iteration reaches
        // first.
        BuiltInType1Encoding customEncoding = new BuiltInType1Encoding();
        for (Map.Entry<Integer, String> entry : customMap.entrySet()) {
            customEncoding.addMapping(entry.getKey(), entry.getValue());
        }
        return customEncoding;
    }

    @Override
    public String getEncodingName() {
        return "built-in (Type 1)";
    }

    @Override
    public BaseEncoding getBaseEncoding() {
        // There is no base encoding to fall back on; every mapping comes from the entries added in
        // the constructor or in fromMap.
        return null;
    }
}
