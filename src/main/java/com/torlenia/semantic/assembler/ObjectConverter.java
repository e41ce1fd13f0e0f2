package com.torlenia.semantic.assembler;

import com.torlenia.semantic.rest.dto.BaseObject;
import com.torlenia.semantic.rest.dto.BaseObjectList;

/**
 * 转换抽象类
 */
public abstract class ObjectConverter<TD extends BaseObject, TO extends com.torlenia.semantic.ontology.model.BaseObject, 
TDL extends BaseObjectList, TOL extends com.torlenia.semantic.ontology.model.BaseObjectList> 
implements  IConverter<TD, TO, TDL, TOL> {
    /**
     * <p>
     * 数据传输对象->目标领域对象唯一单个转换
     * </p>
     * 
     * @param td 数据传输对象
     * @param to 目标领域对象
     */
    @Override
    public abstract void convertD2O(TD td, TO to) ;
    
    /**
     * <p>
     * 目标领域对象->数据传输对象唯一单个转换
     * </p>
     * 
     * @param to 目标领域对象
     * @param td 数据传输对象
     */
    @Override
    public abstract void convertO2D(TO to, TD td);
    
    /**
     * <p>
     * 数据传输对象->目标领域对象唯一批量转换
     * </p>
     * 
     * @param tdl 数据传输对象列表
     * @param tol 目标领域对象列表
     */
    @Override
    public abstract void convertDL2OL(TDL tdl, TOL tol);
    
    /**
     * <p>
     * 目标领域对象->数据传输对象唯一批量转换
     * </p>
     * 
     * @param tol 目标领域对象列表
     * @param tdl 数据传输对象列表
     */
    @Override
    public abstract void convertOL2DL(TOL tol, TDL tdl);
}
