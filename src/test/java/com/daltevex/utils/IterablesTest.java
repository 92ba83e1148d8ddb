/*
 * Checks the Iterables helpers (filtering, conversion, conditions and concatenation) through
 * makeList. It also checks RandomAccessIterables over maps, arrays and lists, and the ordering
 * done by sort and UniversalComparator.
 */
package com.daltevex.utils;

import io.github.geniot.indexedtreemap.IndexedTreeMap;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

class IterablesTest {

    @Test
    void iterablesFilterConvertAndConcatenate() {
        // The input holds a null and a duplicate "a", so the filters can be shown to drop every
        // match.
        Iterable<String> values = Iterables.forArray("a", null, "b", "a");
        assertEquals(Arrays.asList("a", "b", "a"), Iterables.makeList(Iterables.nonNull(values)));
        assertEquals(Arrays.asList("b"), Iterables.makeList(Iterables.exclude(values, "a")));
        // Excluding null removes only the null entry.
        assertEquals(Arrays.asList("a", "b", "a"), Iterables.makeList(Iterables.exclude(values, null)));
        assertEquals(Arrays.asList("1", "2"), Iterables.makeList(Iterables.convert(Iterables.forIntArray(1, 2), new Iterables.ToStringConverter())));
        assertEquals(Arrays.asList(2), Iterables.makeList(Iterables.conditional(Iterables.forIntArray(1, 2, 3), new Iterables.Condition<Integer>() {
            @Override
            public boolean apply(Integer item) {
                return item % 2 == 0;
            }
        })));

        List<String> empty = Collections.emptyList();
        // Empty parts at the start, in the middle and at the end add nothing and do not stop the
        // iteration.
        assertEquals(Arrays.asList("a", "b", "c"), Iterables.makeList(Iterables.<String>concatenate(empty, Arrays.asList("a"), empty, Arrays.asList("b", "c"), empty)));
        // When every part is empty, the result has no elements at all.
        assertFalse(Iterables.<String>concatenate(empty, empty).iterator().hasNext());
    }

    @Test
    void randomAccessIterablesReadByIndex() {
        // Keys are put in out of order. The indexed tree map keeps them sorted, so index 1 holds
        // "b".
        Map<String, Integer> indexed = new IndexedTreeMap<String, Integer>();
        indexed.put("c", 3);
        indexed.put("a", 1);
        indexed.put("b", 2);
        // The cast selects the IndexedTreeMap overload of forMap, because the variable is declared
        // as a plain Map.
        final RandomAccessIterable<String> keys = RandomAccessIterables.forMap((IndexedTreeMap<String, Integer>) indexed);
        assertEquals("b", keys.get(1));
        assertEquals(Arrays.asList("a", "b", "c"), RandomAccessIterables.toArrayList(keys));

        // Over a HashMap, size and iteration still work, but reading by index throws
        // UnsupportedOperationException.
        final RandomAccessIterable<String> plain = RandomAccessIterables.forMap(new HashMap<String, Integer>(indexed));
        assertEquals(3, plain.size());
        assertEquals(3, Iterables.makeList(plain).size());
        assertThrows(UnsupportedOperationException.class, new Executable() {
            @Override
            public void execute() {
                plain.get(0);
            }
        });

        assertEquals(Arrays.asList(4, 5), RandomAccessIterables.toArrayList(RandomAccessIterables.forArray(new int[]{4, 5})));
        assertEquals("x", RandomAccessIterables.forList(Arrays.asList("w", "x")).get(1));
        // The result is in text order, so "10" comes before "9". Numbers are not ordered by value
        // here.
        assertArrayEquals(new String[]{"10", "9", "a"}, RandomAccessIterables.sortToString(RandomAccessIterables.<Object>forArray(9, "a", 10)));
    }

    @Test
    void sortOrdersMixedValuesAndLeavesTheSourceAlone() {
        List<Object> source = new ArrayList<Object>(Arrays.<Object>asList("b", 10, null, 9, "a"));
        // sort returns a new sequence. The source list is checked afterwards and must be
        // unchanged.
        Iterable<Object> sorted = RandomAccessIterables.sort(RandomAccessIterables.forList(source));
        // null sorts first, then numbers by value, then strings.
        assertEquals(Arrays.<Object>asList(null, 9, 10, "a", "b"), Iterables.makeList(sorted));
        assertEquals(Arrays.<Object>asList("b", 10, null, 9, "a"), source);

        UniversalComparator comparator = new UniversalComparator();
        // Integers compare by value, so 9 comes before 10. Strings compare as text, so "9" comes
        // after "10".
        assertEquals(-1, Integer.signum(comparator.compare(9, 10)));
        assertEquals(1, Integer.signum(comparator.compare("9", "10")));
    }
}
