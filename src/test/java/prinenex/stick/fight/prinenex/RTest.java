/*
 * Checks the R resource-id class by reflection: every id constant must be unique and lie in its
 * type's own block, and each AdsAttrs index must select its matching attr id.
 */
package prinenex.stick.fight.prinenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreDistinctAndEachTypeHasItsOwnBlock() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> blocks = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable is skipped because some of its fields are int arrays, which getInt would
            // reject.
            if (type == R.styleable.class) {
                continue;
            }
            Integer block = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertTrue(type.getSimpleName() + "." + field.getName(), ids.add(id));
                if (block == null) {
                    // The upper 16 bits name the block; for 0x7f020001 that is 0x7f02, whose top
                    // byte 0x7f the next line checks.
                    block = id >>> 16;
                    assertEquals(0x7f, block >>> 8);
                    // Only a type's first field claims its block, so two types sharing a block
                    // fail here.
                    assertTrue(type.getSimpleName(), blocks.add(block));
                }
                assertEquals(type.getSimpleName() + "." + field.getName(), (int) block, id >>> 16);
            }
        }
    }

    @Test
    public void adsAttrsIndexesPointAtTheirAttrs() throws Exception {
        int checked = 0;
        for (Field field : R.styleable.class.getFields()) {
            String name = field.getName();
            if (name.startsWith("AdsAttrs_")) {
                // Dropping the nine-character AdsAttrs_ prefix leaves the attr name, so AdsAttrs_x
                // looks up R.attr.x.
                int attr = R.attr.class.getField(name.substring(9)).getInt(null);
                assertEquals(name, attr, R.styleable.AdsAttrs[field.getInt(null)]);
                checked++;
            }
        }
        // There must be as many index fields as array slots.
        assertEquals(R.styleable.AdsAttrs.length, checked);
    }
}
