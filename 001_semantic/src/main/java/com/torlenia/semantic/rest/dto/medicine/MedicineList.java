package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.BaseObjectList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MedicineList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Medicine> medicines = new ArrayList<Medicine>();

	public void addMedicine(Medicine medicine) {
		medicines.add(medicine);
	}

	public List<Medicine> getMedicines() {
		return medicines;
	}

	public void setMedicines(List<Medicine> medicines) {
		this.medicines = medicines;
	}
}
