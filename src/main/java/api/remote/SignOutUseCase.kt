package api.remote

class SignOutUseCase(
	private val useCases: AuthUseCases
) {
	suspend operator fun invoke() {
		with(useCases.authDataSource) {
			clearLocal()
			logout()
		}
	}
}
