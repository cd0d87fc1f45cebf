/*
 * Converts homework DTOs into Homework objects for one language, copying id, level and solution
 * and picking the homework text field that matches the language. The output keeps DTO order, with
 * one Homework per DTO.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.ui.home.language.Language
import com.fenleno.coding.education.ui.homeworks.Homework
import com.fenleno.coding.education.ui.homeworks.HomeworkDTO

class HomeworkDtoMapper(
    private val homeworksDto: List<HomeworkDTO>
) : (Language?) -> List<Homework> {
    override operator fun invoke(language: Language?): List<Homework> {
        // A null language is treated as English, so callers may pass an unset preference.
        val _language = language ?: Language.ENGLISH
        val homeworks = mutableListOf<Homework>()
        homeworksDto.forEach { homeworkDTO ->
            val homeworkString = when (_language) {
                Language.ENGLISH -> {
                    homeworkDTO.homework_en
                }
                Language.FRENCH -> {
                    // French falls back to English.
                    homeworkDTO.homework_en
                }
                Language.SPANISH -> {
                    homeworkDTO.homework_es
                }
            }
            Homework(
                id = homeworkDTO.id,
                level = homeworkDTO.level,
                homework = homeworkString,
                solution = homeworkDTO.solution
            ).let {
                homeworks.add(it)
            }
        }
        return homeworks
    }
}
