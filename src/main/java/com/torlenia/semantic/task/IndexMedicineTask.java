/*
 * Builds search-index entries for five kinds of medical concept held in one named RDF model. A
 * call to doStart opens a write transaction on the Jena model set, loads the medicine model and
 * runs the SKOS rule reasoner over it with two schema files. It then walks the inferred model once
 * per concept class, in this order: medicines, examinations, operations, semiotics and diseases.
 * Each resource becomes a bean whose fields are copied into one positional createIndex call that
 * all five kinds share. The transaction and the models are closed in a finally block whether or
 * not indexing completes.
 */
package com.torlenia.semantic.task;

import com.torlenia.semantic.exception.SearchException;
import com.torlenia.semantic.knowledge.indexing.IndexCreateClient;
import com.torlenia.semantic.ontology.model.medicine.Disease;
import com.torlenia.semantic.ontology.model.medicine.Examine;
import com.torlenia.semantic.ontology.model.medicine.Medicine;
import com.torlenia.semantic.ontology.model.medicine.Operation;
import com.torlenia.semantic.ontology.model.medicine.Semiotic;
import com.torlenia.semantic.store.jena.JenaTemplate;
import com.torlenia.semantic.store.jena.ModelSet;
import com.torlenia.semantic.util.StoreUtil;
import com.torlenia.semantic.vocabulary.TorleniaTerms;
import com.torlenia.semantic.vocabulary.SKOS;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.ArrayList;
import java.util.List;

public class IndexMedicineTask extends BaseTask{
	
	/**
	 * Built once, at class initialisation, from the webapp.root system property. The relative path
	 * is appended directly, so the property must end with a separator. For example, with
	 * webapp.root set to /srv/app/ the rules are read from /srv/app/data/rule/skos.rule.
	 */
	private static String rulePath = System.getProperty("webapp.root")+"data/rule/skos.rule";
	/**
	 * Static, but filled by the constructor, so the reasoner sees the two schema paths once the
	 * holder has created the singleton. Every further construction appends two more entries to
	 * this same shared list.
	 */
	private static List<String> schemaFiles = new ArrayList<String>();
	
	/**
	 * The JVM initialises this holder on the first getInstance call, so the singleton is created
	 * lazily and only once.
	 */
	private static class IndexMedicineTaskHolder {
		static IndexMedicineTask instance = new IndexMedicineTask();
	}

	public static IndexMedicineTask getInstance() {
		return IndexMedicineTaskHolder.instance;
	}

	/**
	 * Resolves both schema files against webapp.root and adds them with the SKOS schema first,
	 * which is the order the reasoner receives them in.
	 */
	public IndexMedicineTask() {
		String schemaFile_skos = System.getProperty("webapp.root")+"data/schema/skos_schema.rdf";
		String schemaFile_torlenia = System.getProperty("webapp.root")+"data/schema/torlenia_schema.rdf";
		schemaFiles.add(schemaFile_skos);
		schemaFiles.add(schemaFile_torlenia);
	}

	/**
	 * Runs the whole index build on the calling thread; index failures for single resources are
	 * only logged and are not reported to the caller.
	 */
	@Override
	public void doStart() {
		CreateMedicineIndex();
	}
	
	/**
	 * 创建医学索引
	 */
	private void CreateMedicineIndex() {
		// Name of the stored model that holds every concept indexed below; all five passes read
		// from inference over this one model.
		String modelUrl = "http://www.torlenia.com/medicineDb";
		ModelSet modelSet = getJenaTemplate().getModelSet();
		// Declared before the try so the finally block can close whichever of the two models was
		// actually assigned.
		Model model = null;
		InfModel infModel = null;

		// The transaction is started before the try, so if opening it throws, the finally block
		// does not run and nothing is closed here.
		modelSet.startWriteTransaction();

		// A SearchException inside a pass is caught per resource, but any other runtime exception
		// skips the remaining passes and goes straight to the finally block.
		try {
			model = modelSet.getModelByName(modelUrl);

			recordJenaOrignalLog(model);
			
			// Indexing reads the inferred model rather than the raw one, so statements derived
			// from the rule file and the two schemas are visible to every pass below, alongside
			// the asserted ones.
			infModel = getSKOSReasoner().infere(model, rulePath, schemaFiles);
			recordJenaInferLog(infModel);

			// 创建药品索引
			createMedicineIndex(infModel);

			// 创建检查索引
			createExamineIndex(infModel);

			// 创建手术索引
			createOperationIndex(infModel);

			// 创建症状索引
			createSemioticIndex(infModel);

			// 创建疾病索引
			createDiseaseIndex(infModel);

		} finally {
			// The transaction is ended before the models are closed. The null checks cover a
			// failure in getModelByName or in the reasoner, which leaves one or both models
			// unassigned.
			modelSet.endWriteTransaction();

			if (model != null) {
				model.close();
			}

			if (infModel != null) {
				infModel.close();
			}

			// The model set is closed at the end of every run that reached the try block.
			modelSet.close();
			modelSet = null;
		}
	}

	/**
	 * Turns every resource typed as Medicine in the inferred model into a Medicine bean and
	 * indexes it with type code 0. Indication, principle, side effect and restriction fill slots 8
	 * to 11, and slots 12 to 21 are passed as null.
	 */
	private void createMedicineIndex(InfModel infModel) {
		ResIterator resIter = infModel.listResourcesWithProperty(RDF.type,
				TorleniaTerms.Medicine);

		while (resIter.hasNext()) {
			Resource medicineResource = resIter.nextResource();
			Medicine medicine = new Medicine();
			StoreUtil.handleWordWithSKOS(medicine);

			// The resource URI becomes the index id; for a blank node, getURI gives null.
			medicine.setId(medicineResource.getURI());
			// Type code 0 marks a medicine entry; the other passes use 1 for examinations, 2 for
			// operations, 3 for semiotics and 4 for diseases.
			medicine.setType(0);

			StmtIterator piter = medicineResource
					.listProperties(SKOS.prefLabel);
			if (piter != null) {
				while (piter.hasNext()) {
					Statement stment = piter.nextStatement();
					// asLiteral throws if a prefLabel value is a resource rather than a literal,
					// which aborts this whole pass. A label without a language tag reaches
					// addPrefLabel with an empty language string.
					Literal litValue = stment.getObject().asLiteral();
					String language = litValue.getLanguage();
					String value = litValue.getString();

					medicine.addPrefLabel(language, value);
				}
			}
			StmtIterator riter = medicineResource
					.listProperties(SKOS.relatedTransitive);
			if (riter != null) {
				while (riter.hasNext()) {
					Statement stment = riter.nextStatement();
					// For a resource, toString yields its URI. For a literal, it yields the
					// lexical form, possibly followed by a language or datatype suffix, unlike the
					// getString used for labels.
					String value = stment.getObject().toString();
					// Every related value is stored under the same fixed relation name, related.
					medicine.addRelated(value, "related");
				}
			}
			StmtIterator domains = medicineResource
					.listProperties(TorleniaTerms.Domain);
			if (domains != null) {
				while (domains.hasNext()) {
					String domain = domains.nextStatement().getObject()
							.toString();
					medicine.addDomain(domain);
				}
			}
			// getProperty returns one arbitrary statement when the resource has several comments
			// and null when it has none, hence the check. The same holds for indication,
			// principle, side effect and restriction below.
			Statement commentStatement = medicineResource
					.getProperty(TorleniaTerms.comment);
			if (commentStatement != null) {
				medicine.setComment(commentStatement.getObject().toString());
			}
			StmtIterator keywords = medicineResource
					.listProperties(TorleniaTerms.keywords);
			if (keywords != null) {
				while (keywords.hasNext()) {
					Statement keyword = keywords.nextStatement();
					medicine.addKeyword(keyword.getObject().toString());
				}
			}

			Statement indicationStatement = medicineResource
					.getProperty(TorleniaTerms.indication);
			if (indicationStatement != null) {
				medicine.setIndication(indicationStatement.getObject()
						.toString());
			}

			Statement principleStatement = medicineResource
					.getProperty(TorleniaTerms.principle);
			if (principleStatement != null) {
				medicine
						.setPrinciple(principleStatement.getObject().toString());
			}

			Statement sideEffectStatement = medicineResource
					.getProperty(TorleniaTerms.sideEffect);
			if (sideEffectStatement != null) {
				medicine.setSideEffect(sideEffectStatement.getObject()
						.toString());
			}

			Statement restrictionStatement = medicineResource
					.getProperty(TorleniaTerms.restriction);
			if (restrictionStatement != null) {
				medicine.setRestriction(restrictionStatement.getObject()
						.toString());
			}

			try {
				// Arguments are positional over 21 slots: 1 id, 2 preferred labels, 3 type code, 4
				// domains, 5 keywords, 6 comment and 7 related values. From slot 8 on the slots
				// are kind-specific, so a value placed one slot off is indexed under another
				// field.
				IndexCreateClient.getInstance().createIndex(medicine.getId(),
						medicine.getPrefLabels(), medicine.getType(),
						medicine.getDomains(), medicine.getKeywords(),
						medicine.getComment(), medicine.getRelateds(),
						medicine.getIndication(), medicine.getPrinciple(),
						medicine.getSideEffect(), medicine.getRestriction(),
						null, null, null, null, null, null, null, null, null,
						null);
			} catch (SearchException e) {
				// Only the message is logged, and the loop moves on to the next medicine.
				logger.error(e.getMessage());
			}
		}
	}

	/**
	 * Same extraction as for medicines, applied to resources typed as Examine, with type code 1.
	 * The indication goes to slot 8 and the step to slot 12, the slot the operation pass also uses
	 * for its step.
	 */
	private void createExamineIndex(InfModel infModel) {
		ResIterator resIter = infModel.listResourcesWithProperty(RDF.type,
				TorleniaTerms.Examine);

		while (resIter.hasNext()) {
			Resource examineResource = resIter.nextResource();
			Examine examine = new Examine();
			StoreUtil.handleWordWithSKOS(examine);

			examine.setId(examineResource.getURI());
			examine.setType(1);

			StmtIterator piter = examineResource
					.listProperties(SKOS.prefLabel);
			if (piter != null) {
				while (piter.hasNext()) {
					Statement stment = piter.nextStatement();
					Literal litValue = stment.getObject().asLiteral();
					String language = litValue.getLanguage();
					String value = litValue.getString();

					examine.addPrefLabel(language, value);
				}
			}
			StmtIterator riter = examineResource
					.listProperties(SKOS.relatedTransitive);
			if (riter != null) {
				while (riter.hasNext()) {
					Statement stment = riter.nextStatement();
					String value = stment.getObject().toString();
					examine.addRelated(value, "related");
				}
			}
			StmtIterator domains = examineResource
					.listProperties(TorleniaTerms.Domain);
			if (domains != null) {
				while (domains.hasNext()) {
					String domain = domains.nextStatement().getObject()
							.toString();
					examine.addDomain(domain);
				}
			}
			Statement commentStatement = examineResource
					.getProperty(TorleniaTerms.comment);
			if (commentStatement != null) {
				examine.setComment(commentStatement.getObject().toString());
			}
			StmtIterator keywords = examineResource
					.listProperties(TorleniaTerms.keywords);
			if (keywords != null) {
				while (keywords.hasNext()) {
					Statement keyword = keywords.nextStatement();
					examine.addKeyword(keyword.getObject().toString());
				}
			}
			Statement indicationStatement = examineResource
					.getProperty(TorleniaTerms.indication);
			if (indicationStatement != null) {
				examine.setIndication(indicationStatement.getObject()
						.toString());
			}

			Statement stepStatement = examineResource
					.getProperty(TorleniaTerms.step);
			if (stepStatement != null) {
				examine.setStep(stepStatement.getObject().toString());
			}

			try {
				IndexCreateClient.getInstance().createIndex(examine.getId(),
						examine.getPrefLabels(), examine.getType(),
						examine.getDomains(), examine.getKeywords(),
						examine.getComment(), examine.getRelateds(),
						examine.getIndication(), null, null, null,
						examine.getStep(), null, null, null, null, null, null,
						null, null, null);
			} catch (SearchException e) {
				// The failure is logged with its message only, and indexing continues with the
				// next examination.
				logger.error(e.getMessage());
			}
		}
	}

	/**
	 * Indexes Operation resources with type code 2. Besides the shared fields it reads indication
	 * (slot 8), step (slot 12) and notice (slot 13).
	 */
	private void createOperationIndex(InfModel infModel) {
		ResIterator resIter = infModel.listResourcesWithProperty(RDF.type,
				TorleniaTerms.Operation);

		while (resIter.hasNext()) {
			Resource operationResource = resIter.nextResource();
			Operation operation = new Operation();
			StoreUtil.handleWordWithSKOS(operation);

			operation.setId(operationResource.getURI());
			operation.setType(2);

			StmtIterator piter = operationResource
					.listProperties(SKOS.prefLabel);
			if (piter != null) {
				while (piter.hasNext()) {
					Statement stment = piter.nextStatement();
					Literal litValue = stment.getObject().asLiteral();
					String language = litValue.getLanguage();
					String value = litValue.getString();

					operation.addPrefLabel(language, value);
				}
			}
			StmtIterator riter = operationResource
					.listProperties(SKOS.relatedTransitive);
			if (riter != null) {
				while (riter.hasNext()) {
					Statement stment = riter.nextStatement();
					String value = stment.getObject().toString();
					operation.addRelated(value, "related");
				}
			}
			StmtIterator domains = operationResource
					.listProperties(TorleniaTerms.Domain);
			if (domains != null) {
				while (domains.hasNext()) {
					String domain = domains.nextStatement().getObject()
							.toString();
					operation.addDomain(domain);
				}
			}
			Statement commentStatement = operationResource
					.getProperty(TorleniaTerms.comment);
			if (commentStatement != null) {
				operation.setComment(commentStatement.getObject().toString());
			}
			StmtIterator keywords = operationResource
					.listProperties(TorleniaTerms.keywords);
			if (keywords != null) {
				while (keywords.hasNext()) {
					Statement keyword = keywords.nextStatement();
					operation.addKeyword(keyword.getObject().toString());
				}
			}
			Statement indicationStatement = operationResource
					.getProperty(TorleniaTerms.indication);
			if (indicationStatement != null) {
				operation.setIndication(indicationStatement.getObject()
						.toString());
			}

			// The step is read through TorleniaTerms.step, the same property the examination pass
			// uses.
			Statement operationStatement = operationResource
					.getProperty(TorleniaTerms.step);
			if (operationStatement != null) {
				operation
						.setStep(operationStatement.getObject().toString());
			}

			Statement noticeStatement = operationResource
					.getProperty(TorleniaTerms.notice);
			if (noticeStatement != null) {
				operation.setNotice(noticeStatement.getObject().toString());
			}

			try {
				IndexCreateClient.getInstance().createIndex(operation.getId(),
						operation.getPrefLabels(), operation.getType(),
						operation.getDomains(), operation.getKeywords(),
						operation.getComment(), operation.getRelateds(),
						operation.getIndication(), null, null, null,
						operation.getStep(), operation.getNotice(), null, null,
						null, null, null, null, null, null);
			} catch (SearchException e) {
				logger.error(e.getMessage());
			}
		}
	}

	/**
	 * Indexes Semiotic resources with type code 3. Cause, treatment and the linked medicines go to
	 * slots 14, 15 and 16, and slot 8 (indication) is passed as null.
	 */
	private void createSemioticIndex(InfModel infModel) {
		ResIterator resIter = infModel.listResourcesWithProperty(RDF.type,
				TorleniaTerms.Semiotic);

		while (resIter.hasNext()) {
			Resource semioticResource = resIter.nextResource();
			Semiotic semiotic = new Semiotic();
			StoreUtil.handleWordWithSKOS(semiotic);

			semiotic.setId(semioticResource.getURI());
			semiotic.setType(3);

			StmtIterator piter = semioticResource
					.listProperties(SKOS.prefLabel);
			if (piter != null) {
				while (piter.hasNext()) {
					Statement stment = piter.nextStatement();
					Literal litValue = stment.getObject().asLiteral();
					String language = litValue.getLanguage();
					String value = litValue.getString();

					semiotic.addPrefLabel(language, value);
				}
			}
			StmtIterator aiter = semioticResource
					.listProperties(SKOS.altLabel);
			if (aiter != null) {
				while (aiter.hasNext()) {
					Statement stment = aiter.nextStatement();
					Literal litValue = stment.getObject().asLiteral();
					String language = litValue.getLanguage();
					String value = litValue.getString();
					semiotic.addAltLabel(language, value);
				}
			}
			StmtIterator riter = semioticResource
					.listProperties(SKOS.relatedTransitive);
			if (riter != null) {
				while (riter.hasNext()) {
					Statement stment = riter.nextStatement();
					String value = stment.getObject().toString();
					semiotic.addRelated(value, "related");
				}
			}
			StmtIterator domains = semioticResource
					.listProperties(TorleniaTerms.Domain);
			if (domains != null) {
				while (domains.hasNext()) {
					String domain = domains.nextStatement().getObject()
							.toString();
					semiotic.addDomain(domain);
				}
			}
			Statement commentStatement = semioticResource
					.getProperty(TorleniaTerms.comment);
			if (commentStatement != null) {
				semiotic.setComment(commentStatement.getObject().toString());
			}
			StmtIterator keywords = semioticResource
					.listProperties(TorleniaTerms.keywords);
			if (keywords != null) {
				while (keywords.hasNext()) {
					Statement keyword = keywords.nextStatement();
					semiotic.addKeyword(keyword.getObject().toString());
				}
			}

			Statement causeStatement = semioticResource
					.getProperty(TorleniaTerms.cause);
			if (causeStatement != null) {
				semiotic.setCause(causeStatement.getObject().toString());
			}

			Statement treatmentStatement = semioticResource
					.getProperty(TorleniaTerms.treatment);
			if (treatmentStatement != null) {
				semiotic.setTreatment(treatmentStatement.getObject().toString());
			}

			// TorleniaTerms.Medicine is used here as a property, not as a type. The toString form
			// of each value it points to is added to the bean's medicine list.
			StmtIterator medicines = semioticResource
					.listProperties(TorleniaTerms.Medicine);
			if (medicines != null) {
				while (medicines.hasNext()) {
					String medicine = medicines.nextStatement().getObject()
							.toString();
					semiotic.addMedicine(medicine);
				}
			}

			try {
				// Treatment shares slot 15, and the medicine list shares slot 16, with the disease
				// pass, so both kinds fill the same index fields for these.
				IndexCreateClient.getInstance().createIndex(semiotic.getId(),
						semiotic.getPrefLabels(), semiotic.getType(),
						semiotic.getDomains(), semiotic.getKeywords(),
						semiotic.getComment(), semiotic.getRelateds(), null,
						null, null, null, null, null, semiotic.getCause(),
						semiotic.getTreatment(), semiotic.getMedicines(), null,
						null, null, null, null);
			} catch (SearchException e) {
				logger.error(e.getMessage());
			}
		}
	}

	/**
	 * Indexes Disease resources with type code 4. This is the only pass that fills slots 17 to 21
	 * (clinical feature, text, and the linked examinations, operations and semiotics); treatment
	 * and medicines go in slots 15 and 16.
	 */
	private void createDiseaseIndex(InfModel infModel) {
		ResIterator resIter = infModel.listResourcesWithProperty(RDF.type,
				TorleniaTerms.Disease);

		while (resIter.hasNext()) {
			Resource diseaseResource = resIter.nextResource();
			Disease disease = new Disease();
			StoreUtil.handleWordWithSKOS(disease);

			disease.setId(diseaseResource.getURI());
			disease.setType(4);

			StmtIterator piter = diseaseResource
					.listProperties(SKOS.prefLabel);
			if (piter != null) {
				while (piter.hasNext()) {
					Statement stment = piter.nextStatement();
					Literal litValue = stment.getObject().asLiteral();
					String language = litValue.getLanguage();
					String value = litValue.getString();

					disease.addPrefLabel(language, value);
				}
			}
			StmtIterator riter = diseaseResource
					.listProperties(SKOS.relatedTransitive);
			if (riter != null) {
				while (riter.hasNext()) {
					Statement stment = riter.nextStatement();
					String value = stment.getObject().toString();
					disease.addRelated(value, "related");
				}
			}
			StmtIterator domains = diseaseResource
					.listProperties(TorleniaTerms.Domain);
			if (domains != null) {
				while (domains.hasNext()) {
					String domain = domains.nextStatement().getObject()
							.toString();
					disease.addDomain(domain);
				}
			}
			Statement commentStatement = diseaseResource
					.getProperty(TorleniaTerms.comment);
			if (commentStatement != null) {
				disease.setComment(commentStatement.getObject().toString());
			}
			StmtIterator keywords = diseaseResource
					.listProperties(TorleniaTerms.keywords);
			if (keywords != null) {
				while (keywords.hasNext()) {
					Statement keyword = keywords.nextStatement();
					disease.addKeyword(keyword.getObject().toString());
				}
			}

			Statement clinicalFeatureStatement = diseaseResource
					.getProperty(TorleniaTerms.clinicalFeature);
			if (clinicalFeatureStatement != null) {
				disease.setClinicalFeature(clinicalFeatureStatement.getObject()
						.toString());
			}

			Statement treatmentStatement = diseaseResource
					.getProperty(TorleniaTerms.treatment);
			if (treatmentStatement != null) {
				disease.setTreatment(treatmentStatement.getObject().toString());
			}

			Statement textStatement = diseaseResource
					.getProperty(TorleniaTerms.text);
			if (textStatement != null) {
				disease.setText(textStatement.getObject().toString());
			}

			// The class terms Examine, Operation, Semiotic and Medicine double as link properties
			// here. For a linked resource, the toString form collected equals the id that its own
			// pass stored via getURI.
			StmtIterator examines = diseaseResource
					.listProperties(TorleniaTerms.Examine);
			if (examines != null) {
				while (examines.hasNext()) {
					String examine = examines.nextStatement().getObject()
							.toString();
					disease.addExamine(examine);
				}
			}
			StmtIterator operations = diseaseResource
					.listProperties(TorleniaTerms.Operation);
			if (operations != null) {
				while (operations.hasNext()) {
					String operation = operations.nextStatement().getObject()
							.toString();
					disease.addOperation(operation);
				}
			}
			StmtIterator semiotics = diseaseResource
					.listProperties(TorleniaTerms.Semiotic);
			if (semiotics != null) {
				while (semiotics.hasNext()) {
					String semiotic = semiotics.nextStatement().getObject()
							.toString();
					disease.addSemiotic(semiotic);
				}
			}
			StmtIterator medicines = diseaseResource
					.listProperties(TorleniaTerms.Medicine);
			if (medicines != null) {
				while (medicines.hasNext()) {
					String medicine = medicines.nextStatement().getObject()
							.toString();
					disease.addMedicine(medicine);
				}
			}

			try {
				// With slots 8 to 14 null, a disease entry carries none of the medicine,
				// examination or operation detail fields.
				IndexCreateClient.getInstance().createIndex(disease.getId(),
						disease.getPrefLabels(), disease.getType(),
						disease.getDomains(), disease.getKeywords(),
						disease.getComment(), disease.getRelateds(), null,
						null, null, null, null, null, null,
						disease.getTreatment(), disease.getMedicines(),
						disease.getClinicalFeature(), disease.getText(),
						disease.getExamines(), disease.getOperations(),
						disease.getSemiotics());
			} catch (SearchException e) {
				logger.error(e.getMessage());
			}
		}
	}

	/**
	 * Each call fetches the JenaTemplate singleton rather than holding it in a field.
	 */
	private static JenaTemplate getJenaTemplate() {
		return JenaTemplate.getInstance();
	}
	
	public static void main(String[] args) throws Exception{
		IndexKWLTask.getInstance().doStart();
	}
}
