/*
 * Holds the entity namespace string and a Resource for it, built from a private default Jena
 * model.
 */
package com.torlenia.semantic.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;

public class EntityTerms
{
    public static String getNameSpace ()
    {
        return Entity_NS;
    }
    
    /**
     * Appends the local name to Entity_NS with no separator, so "x" gives Entity_NS followed by x.
     */
    protected static final String toURI(String localname) {
        return Entity_NS + localname;
    }
    
    private static Model m_model = ModelFactory.createDefaultModel();
    
    /** <p>The namespace of the vocabulary as a string</p> */
    public static final String Entity_NS  = "http://www.semvocab.example/resource/";
    public static final Resource NAMESPACE  = m_model.createResource(Entity_NS);
    
    public EntityTerms()
    {
        super();
    }

}
