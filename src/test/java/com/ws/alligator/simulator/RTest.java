/*
 * Checks by reflection that each field of every nested class of R holds an id with package byte
 * 0x7f, a type byte unique to that class, and an entry number that, across the class, fills 0..n-1
 * exactly.
 */
package com.ws.alligator.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackedAsAaptPacksThem() throws IllegalAccessException {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // An empty class has no field to take a type byte from.
            if (fields.length == 0) {
                continue;
            }
            // Bits 16..23 of the first field set the type byte; 0x7f020003 gives 0x02.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
            boolean[] seen = new boolean[fields.length];
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >>> 16) & 0xff);
                int entry = id & 0xffff;
                // With every entry below n and none repeated, n fields cover 0..n-1 with no gaps.
                assertTrue(name + " entry out of 0.." + (fields.length - 1), entry < fields.length);
                assertTrue(name + " repeats entry " + entry, !seen[entry]);
                seen[entry] = true;
            }
        }
    }
}
