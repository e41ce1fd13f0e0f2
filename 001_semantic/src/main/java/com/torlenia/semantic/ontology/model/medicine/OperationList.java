package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.BaseObjectList;
import java.util.ArrayList;
import java.util.List;

public class OperationList extends BaseObjectList {
	private List<Operation> operations = new ArrayList<Operation>();

	public void addOperation(Operation operation) {
		operations.add(operation);
	}

	public List<Operation> getOperations() {
		return operations;
	}

	public void setOperations(List<Operation> operations) {
		this.operations = operations;
	}
}
