/*
 * Checks how Column, DirectRow and IndexedRow read the shared Swing table model and how they
 * compare. The tests change the model with setValueAt after building an object, then check whether
 * reads and equality follow the change. Rows of one model order by row index; rows of different
 * models order by the models' hash codes.
 */
package com.daltevex.data.table;

import org.junit.jupiter.api.Test;

import javax.swing.table.DefaultTableModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RowTest {

  /**
   * Three rows of two columns; column 1 holds 1, 2 and 3, so row 1 of that column reads 2.
   */
  private final DefaultTableModel model = new DefaultTableModel(new Object[][]{{"a", 1}, {"b", 2}, {"c", 3}}, new Object[]{"Name", "Count"});

  @Test
  void columnReadsTheModel() {
    Column column = new Column(model, 1);
    assertEquals("Count", column.getName());
    assertEquals("Total", new Column(column, "Total").getName());
    assertEquals(Object.class, column.getType());
    assertEquals(2, column.getValueAt(1));
    // Renaming keeps equality, so equality rests on model and index, not on the name.
    assertEquals(column, new Column(column, "Total"));
    assertNotEquals(new Column(model, 0), column);
    assertTrue(column.isValid());
    assertFalse(new Column(model, -1).isValid());
  }

  @Test
  void directRowReadsLiveValuesAndSortsByIndex() {
    DirectRow row = new DirectRow(model, 2);
    // The edit comes after the row is built and is still seen, so DirectRow reads the model on
    // each call.
    model.setValueAt("z", 2, 0);
    assertEquals("z", row.getValueAt(0));
    assertEquals(new DirectRow(model, 2), row);
    assertFalse(new DirectRow(model, -1).isValid());

    List<DirectRow> rows = new ArrayList<DirectRow>(Arrays.asList(row, new DirectRow(model, 0), new DirectRow(model, 1)));
    Collections.sort(rows);
    assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(rows.get(0).getRow(), rows.get(1).getRow(), rows.get(2).getRow()));
  }

  /**
   * A fixed hash code decides which model sorts first: rows of the hash-1 model come before rows
   * of the hash-2 model even with a higher row index.
   */
  private static DefaultTableModel modelWithHash(final int hash) {
    return new DefaultTableModel(2, 1) {
      @Override
      public int hashCode() {
        return hash;
      }
    };
  }

  @Test
  void rowsOfDifferentModelsSortByTheirModels() {
    DefaultTableModel first = modelWithHash(1);
    DefaultTableModel second = modelWithHash(2);
    assertTrue(new DirectRow(first, 1).compareTo(new DirectRow(second, 0)) < 0);
    assertTrue(new DirectRow(second, 0).compareTo(new DirectRow(first, 1)) > 0);
    assertTrue(new IndexedRow(first, 0, new Column(first, 0)).compareTo(new IndexedRow(second, 0, new Column(second, 0))) < 0);
  }

  @Test
  void indexedRowEqualityUsesTheCopiedValues() {
    Column name = new Column(model, 0);
    IndexedRow row = new IndexedRow(model, 0, name);
    assertEquals(new IndexedRow(model, 0, name), row);
    model.setValueAt("changed", 0, 0);
    assertEquals("changed", row.getValueAt(0));
    // The live read shows the edit while equality with a fresh row fails, so equality uses values
    // taken when the row was built.
    assertNotEquals(new IndexedRow(model, 0, name), row);
    assertTrue(row.compareTo(new IndexedRow(model, 1, name)) < 0);
    // An IndexedRow and a DirectRow over the same model and row compare as equal in order.
    assertTrue(row.compareTo(new DirectRow(model, 0)) == 0);
  }
}
