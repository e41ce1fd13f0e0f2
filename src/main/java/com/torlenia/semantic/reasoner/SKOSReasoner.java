/*
 * Builds a two-layer Jena inference model. An OWL reasoner bound to the union of the schema files
 * infers over the input, which is wrapped as an OWL in-memory ontology model. A generic rule
 * reasoner loaded from the rule file then infers over that result. A holder class provides one
 * shared instance. infere is synchronized on that instance, and both reasoners are rebuilt on
 * every call.
 */
package com.torlenia.semantic.reasoner;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.reasoner.Reasoner;
import com.hp.hpl.jena.reasoner.ReasonerRegistry;
import com.hp.hpl.jena.reasoner.rulesys.GenericRuleReasoner;
import com.hp.hpl.jena.reasoner.rulesys.Rule;
import com.hp.hpl.jena.shared.RulesetNotFoundException;
import com.hp.hpl.jena.util.FileManager;

import java.util.List;

/**
 * 先构建绑定schema的OWL推理机，
 * 再通过rules构建一个规则推理机，在schema推理结果之上对model进行推理
 *
 */
public class SKOSReasoner implements IReasoner {
	/**
	 * The instance is created once, by class initialisation on the first getInstance call.
	 */
	private static class SKOSReasonerHolder {
        static SKOSReasoner instance = new SKOSReasoner();
    }
	public static SKOSReasoner getInstance() {
        return SKOSReasonerHolder.instance;
    }
	private Reasoner getSchemaReasoner(List<String> schemaFiles) throws RulesetNotFoundException {
		// 从OWL中创建一个推理机
		Reasoner reasoner = ReasonerRegistry.getOWLReasoner();
		// 启用对推理的跟踪
		reasoner.setDerivationLogging(true);
		// With null or empty schemaFiles, the OWL reasoner is returned without a bound schema.
		if(null != schemaFiles && schemaFiles.size() > 0) {
			// 准备要绑定的schema文件
			Model schemaLocal = FileManager.get().loadModel("file:///" + schemaFiles.get(0));
			// The first file seeds the union and the loop folds in the rest. For files a, b and c
			// the bound schema is (a ∪ b) ∪ c, and a single file leaves the subList empty.
			for(String schemaFile : schemaFiles.subList(1, schemaFiles.size())) {
				Model schemaLocalAppend = FileManager.get().loadModel("file:///" + schemaFile);
				schemaLocal = schemaLocal.union(schemaLocalAppend);
			}
			reasoner = reasoner.bindSchema(schemaLocal);
		}
		return reasoner;
	}
	
	private GenericRuleReasoner getRuleReasoner(String rulePath) throws RulesetNotFoundException {
		// Now create our rule reasoner
		List<Rule> rules = Rule.rulesFromURL("file:///" + rulePath);
		GenericRuleReasoner reasoner = new GenericRuleReasoner(rules);
		reasoner.setDerivationLogging(true);
		reasoner.setOWLTranslation(true);
		reasoner.setTransitiveClosureCaching(true);
		return reasoner;
	}
	
	/**
	 * 先进行schema的推理，再在其结果上进行规则推理
	 */
	@Override
	public synchronized InfModel infere(Model model, String rulePath, List<String> schemaFiles) {
		Reasoner schemaReasoner = getSchemaReasoner(schemaFiles);
		// A missing or unparsable rule file surfaces as an exception here, after the schema files
		// have already been loaded.
		GenericRuleReasoner ruleReasoner = getRuleReasoner(rulePath);
		OntModel om = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM,model);
		InfModel schemaInf = ModelFactory.createInfModel(schemaReasoner, om); // 先有schema推理出一个model，
		// The rule reasoner wraps schemaInf, so its rules also see triples derived by the OWL
		// layer.
		InfModel ruleInf = ModelFactory.createInfModel(ruleReasoner, schemaInf);
		return ruleInf;
	}
}
