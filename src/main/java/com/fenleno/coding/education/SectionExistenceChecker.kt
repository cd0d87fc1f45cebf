/*
 * Tells whether a section with the same sectionId appears in the constructor's list; a null
 * section or an empty list gives false.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.Section

class SectionExistenceChecker(
    private val sections: List<Section>
):(Section?)->Boolean{

    override operator fun invoke(section:Section?):Boolean{
        var sectionExists = false

        if(section!=null){
            val itemSection = sections.find {it.sectionId == section.sectionId}
            sectionExists = itemSection!=null
        }
        return sectionExists
    }
}
