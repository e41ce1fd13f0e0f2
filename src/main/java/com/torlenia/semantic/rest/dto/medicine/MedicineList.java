/*
 * XML root list wrapper with no items of its own, only what BaseObjectList carries.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.BaseObjectList;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MedicineList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
}
