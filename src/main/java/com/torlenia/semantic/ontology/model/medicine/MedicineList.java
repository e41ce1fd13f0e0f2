/*
 * Adds nothing to the base list and carries only the inherited query state and total count.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.BaseObjectList;

public class MedicineList extends BaseObjectList {
}
