package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.BaseObjectList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class OperationList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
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
