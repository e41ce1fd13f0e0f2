/*
 * Contract for building a Jena inference model from a base model, a rule file path and schema file
 * paths.
 */
package com.torlenia.semantic.reasoner;

import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;

import java.util.List;

public interface IReasoner {
	public InfModel infere(Model model, String rulePath, List<String> schemaFiles);
}
