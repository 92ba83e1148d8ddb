package com.daltevex.data.table;

import javax.swing.table.TableModel;

/**
 * A row of a table model; rows of one model sort by their index.
 */
public interface Row extends Comparable {

  boolean isValid();

  Object getValueAt(int column);

  TableModel getTableModel();

  /**
   * The index of this row in its table model, which is what rows compare by.
   */
  int getRow();
}
