package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.BaseObjectList;
import java.util.ArrayList;
import java.util.List;

public class MedicineList extends BaseObjectList {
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
