/*
 * Builds a single-layer Jena inference model. A generic rule reasoner loaded from the rule file is
 * bound to the union of the schema files, then applied to the input model wrapped as an OWL
 * in-memory ontology model. Unlike SKOSReasoner, there is no separate OWL reasoner layer, so
 * schema effects come only through the rule reasoner's binding. A holder class provides one shared
 * instance, and the synchronized infere rebuilds the reasoner on each call.
 */
package com.torlenia.semantic.reasoner;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.reasoner.rulesys.GenericRuleReasoner;
import com.hp.hpl.jena.reasoner.rulesys.Rule;
import com.hp.hpl.jena.shared.RulesetNotFoundException;
import com.hp.hpl.jena.util.FileManager;

import java.util.List;

/**
 * 在一个规则推理机中绑定所有的schemaFile
 */
public class SKOSReasoner_oneInfer implements IReasoner {
	private static class SKOSReasoner_oneInferHolder {
        static SKOSReasoner_oneInfer instance = new SKOSReasoner_oneInfer();
    }
	public static SKOSReasoner_oneInfer getInstance() {
        return SKOSReasoner_oneInferHolder.instance;
    }
	private GenericRuleReasoner getReasoner(String rulePath, List<String> schemaFiles) throws RulesetNotFoundException {
		// Now create our rule reasoner
		List<Rule> rules = Rule.rulesFromURL("file:///" + rulePath);
		GenericRuleReasoner reasoner = new GenericRuleReasoner(rules);
		reasoner.setDerivationLogging(true);
		reasoner.setOWLTranslation(true);
		reasoner.setTransitiveClosureCaching(true);
		// With null or empty schemaFiles the rule reasoner is used unbound.
		if(null != schemaFiles && schemaFiles.size() > 0) {
			// 准备要绑定的schema文件
			Model schemaLocal = FileManager.get().loadModel("file:///" + schemaFiles.get(0));
			// Files after the first are unioned in order. One file gives an empty subList and no
			// union.
			for(String schemaFile : schemaFiles.subList(1, schemaFiles.size())) {
				Model schemaLocalAppend = FileManager.get().loadModel("file:///" + schemaFile);
				schemaLocal = schemaLocal.union(schemaLocalAppend);
			}
			// bindSchema is declared to return Reasoner, hence the cast back to
			// GenericRuleReasoner.
			reasoner = (GenericRuleReasoner) reasoner.bindSchema(schemaLocal);
		}
		return reasoner;
	}
	
	/**
	 * schema与rules结合在同一个推理机中执行推理
	 */
	@Override
	public synchronized InfModel infere(Model model, String rulePath, List<String> schemaFiles) {
		// Rebuilding here means edits to the rule or schema files take effect on the next call.
		GenericRuleReasoner reasoner = getReasoner(rulePath, schemaFiles);
		OntModel om = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM,model);
		InfModel inf = ModelFactory.createInfModel(reasoner, om);
		return inf;
	}
}
